/*
 * A thrown bottle that carries a torch skill and flies along its angle. It breaks on hitting the
 * map, or, after its duration runs out, as soon as it stops falling. Breaking goes through die(),
 * which calls the static MolotovExplosion. That method places burning small gasoline traps on the
 * blocks around the owner's position. MolotovExplosion accepts any Obj as owner and copies that
 * owner's player, origin and group to each trap.
 */
package hom.objs.projectile;

import hom.Block;
import hom.Global;
import hom.Ground;
import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;
import hom.objs.traps.GasolineSmall;
import hom.skills.SkillTorchFire;

import java.awt.Point;
import java.util.HashSet;

public class Molotov extends Projectile {

	/** Public can be owned by player and does something. Drawn to the screen, tangible, affected by physics.*/
	public Molotov(Point pos) {
		super(pos);
		
		this.width = 14;
		this.height = 39;
		
		maxEnergy = 25;
		energy = maxEnergy;
		decay = 0;
		
		applyScript("skill torch 20");
	}
	
	@Override
	public void run() {
		newPosition = new Point(position.x, position.y);
		
		Point movePos = Trigonometry.pointOnCircle(position, velocity, angle);
		// ~ test collisions
		Point colPos = testMapCollision(movePos.x - position.x, movePos.y - position.y, false);
		if (colPos != null) {
			die();
		} else {
			duration--;
			if(duration<=0){
				// After the duration expires the bottle keeps moving, and it breaks only when
				// testFalling(3) reports that it is no longer falling.
				falling = testFalling(3);
				if(!falling){
					die();
				}
			}
		}
		
		this.move();
	}
	
	@Override
	public DrawObj getDrawEvent() {
		return new DrawObj(position.x, position.y, 46, getSkills());
	}

	@Override
	public void die() {
		// The dead check keeps World.run's second die() call from spreading fire again.
		if (dead)
			return;
		super.die();
		MolotovExplosion(this);
	}
	
	/** Create gas traps that burn **/
	
	public static void MolotovExplosion(Obj owner) {
		Player.setSoundEffect(owner.position, 1200, owner.id, Sounds.EXPLOSION_MOLOTOV,true);
		
		// new originID
		owner.originID = Global.WORLD.objIndex.getAndIncrement();
		HashSet<Block> explosionBlocks = new HashSet<Block>();
		// A ray is cast from the centre to each position in a 30 by 30 ellipse, keeping the block
		// where the ray ends. The HashSet merges rays that end on the same block, so each block
		// gets at most one trap.
		for (Point p : Ground.getEllipseBlocksPositions(owner.position, 30, 30)) {
			explosionBlocks.add(Global.WORLD.ground.getRayBlocksEndingBlock(owner.position, p, false));
		}
		// place traps
		for (Block b : explosionBlocks) {
			if (b != null) {
				GasolineSmall p = new GasolineSmall(b.position);
				p.setPlayerID(owner.playerID);
				p.setOriginID(owner.originID);
				p.setGroupID(owner.getGroupID());
				// Each trap starts burning, and the burn is credited to the owner's player.
				p.applyScript("skill burn 100 100 "+owner.playerID);
				Global.WORLD.addObject(p);
			}
		}
	}
	
	@Override
	public boolean isSemipervasive(){
		return true;
	}
	
	@Override
	public void applySkill(String[] val) {
		// super runs first so the shared projectile skills are also accepted; torch is then added
		// on top.
		super.applySkill(val);
		if (val[1].equals("torch")) {
			addSkill(new SkillTorchFire("torch", this, Integer.parseInt(val[2])));
		}
	}

    @Override
    public int getLayerDefault() {
        return 5;
    }
}
